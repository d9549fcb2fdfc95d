package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK: something added onto a map.
 */
public abstract class Overlay {
}
