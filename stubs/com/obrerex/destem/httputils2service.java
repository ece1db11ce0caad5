// Stand-in for B4A's HttpUtils2 service module: the app names it only as a field type.
package com.obrerex.destem;

/**
 * Empty, unlike B4A's service module.
 */
public class httputils2service {}
