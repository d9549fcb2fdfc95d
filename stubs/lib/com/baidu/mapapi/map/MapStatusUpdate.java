package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK: a change of the map's status.
 */
public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
