/*
 * Stand-in for the com.btr.proxy proxy-detection library, which Maven Central does not serve
 * under this package: it hands each call on to proxy-vole's com.github.markusbernhardt.proxy
 * classes, which do the detection.
 */
package com.btr.proxy.search;

import java.net.ProxySelector;

public class ProxySearch {

    /** The detection sources GetProxy chooses from. */
    public enum Strategy {
        OS_DEFAULT, IE, FIREFOX, JAVA, GNOME, KDE
    }

    private final com.github.markusbernhardt.proxy.ProxySearch ricerca = new com.github.markusbernhardt.proxy.ProxySearch();

    public void addStrategy(Strategy strategy) {
        ricerca.addStrategy(com.github.markusbernhardt.proxy.ProxySearch.Strategy.valueOf(strategy.name()));
    }

    /** The selector of the first strategy that finds settings, or null. */
    public ProxySelector getProxySelector() {
        return ricerca.getProxySelector();
    }
}
