// Stand-in for the hybrid-app engine's WeChat module (the engine is a host program that can't be had
// here): only its listener for mini-program messages.
package com.uzmap.pkg.uzmodules.uzWx;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

public class UzWx {

    /** The page's JS listener for messages from a mini program; null until a page sets it. */
    public static UZModuleContext miniToApp;
}
