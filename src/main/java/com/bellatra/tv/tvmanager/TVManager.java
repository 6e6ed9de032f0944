package com.bellatra.tv.tvmanager;

/**
 * Common base of the TV managers (source, scan, broadcast, channel, EPG, PVR, PBS, subtitle,
 * teletext): each manager reaches the tvapi and DTV itself, so the base holds no state.
 */
public abstract class TVManager {
}
