/*
 * Direction that PullToLoadView derives from first-visible-position changes within one gesture.
 */
package com.app.autocad.recyclerpulltoloadview;

public enum ScrollDirection {
    UP,
    DOWN,
    SAME
}
