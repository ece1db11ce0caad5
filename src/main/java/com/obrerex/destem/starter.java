package com.obrerex.destem;

import anywheresoftware.b4a.admobwrapper.ConsentManager;

/**
 * The starter module: state that every activity of the process shares.
 */
public class starter {
public static ConsentManager _consentmanager = null;
/**
 * Builds a new ConsentManager on each call; main calls this once per process.
 */
public static String  _process_globals() throws Exception{
_consentmanager = new ConsentManager();
return "";
}
}
