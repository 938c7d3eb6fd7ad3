package nl.ixlevik.ixlevik.app.listeners;

import android.view.View;

import java.util.LinkedHashMap;

/**
 * The views a screen hands to the next one for a shared-element transition, by transition name.
 */
public class SharedElementMap extends LinkedHashMap<String, View> {
}
