package com.obrerex.destem;

/**
 * The push messaging service module; the app names it only as a field type.
 */
public class firebasemessaging {
}
