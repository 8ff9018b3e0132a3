package com.eltalia.rfid;

/**
 * Result of a service command. Only the ordinal crosses the binder: S_OK's ordinal is success.
 */
public enum ClResult {
    /**
     * Keep S_OK first, because reordering shifts the ordinals the binder carries.
     */
    S_OK, S_ERR
}
