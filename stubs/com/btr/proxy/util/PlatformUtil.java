/*
 * Stand-in for the com.btr.proxy proxy-detection library, which Maven Central does not serve
 * under this package: the platform comes from proxy-vole's PlatformUtil.
 */
package com.btr.proxy.util;

public class PlatformUtil {

    public enum Platform {
        WIN, LINUX, MAC_OS, SOLARIS, OTHER
    }

    public static Platform getCurrentPlattform() {
        return Platform.valueOf(com.github.markusbernhardt.proxy.util.PlatformUtil.getCurrentPlattform().name());
    }
}
