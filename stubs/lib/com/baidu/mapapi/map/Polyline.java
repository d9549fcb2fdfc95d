package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Stand-in for the Baidu map SDK: a line through points.
 */
public class Polyline extends Overlay {
    private final List<LatLng> points;
    private final boolean dottedLine;

    Polyline(List<LatLng> points, boolean dottedLine) {
        this.points = points;
        this.dottedLine = dottedLine;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public boolean isDottedLine() {
        return dottedLine;
    }
}
