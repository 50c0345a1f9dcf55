/*
 * An empty interface with no methods, usable only as a type marker.
 */
package com.calvira.salam.view.salamRoom.animation;

public interface AnimationMarker {
}
