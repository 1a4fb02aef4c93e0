/*
 * Holds a stroke as a text of path commands in coordinates relative to the page area (0..1 across
 * width and height), builds an android Path from it, and converts between the two. Commands are
 * separated by ';', fields by '|', and each point is written '{x, y}'; code 0 moves, 1 draws a
 * line, 2 a quadratic and 3 a cubic curve, 4 closes. Drags only add to offsetX/offsetY, which
 * getPath applies to a copy and getTouchpressString writes into the text. The transient Path is
 * rebuilt from the text when needed.
 */
package com.telvovan.henle.annotations.drawings;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import com.telvovan.henle.annotations.SerializablePointF;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SvgPath implements Serializable {
    /**
     * Added to the x of each line end so that a move and a line to the same point, as written for
     * a single-point stroke, give a path with non-zero length.
     */
    private static final float SINGLE_POINT_SHIFT_HACK = 0.00001f; // make sure line contains any point

    /**
     * Captures x as everything up to the first comma and y as everything up to the closing brace
     * of one '{x, y}' group.
     */
    private static final Pattern TOUCHPRESS_COORDINATES_PATTERN = Pattern.compile("\\{((?:(?!,).)*), ((?:(?!\\}).)*)\\}", Pattern.MULTILINE);
    private String touchpressString;
    private transient Path path;

    private float offsetX;
    private float offsetY;

    public SvgPath(String touchpressString) {
        this.touchpressString = touchpressString;
        this.path = getPathFromTouchpressString(touchpressString);

        offsetX = 0;
        offsetY = 0;
    }

    public SvgPath(List<List<SerializablePointF>> scaledShape, int paintToolWidth, int paintToolHeight, int paintToolLeft, int paintToolTop) {
        this.touchpressString = getTouchpressStringFromPoints(scaledShape, paintToolWidth, paintToolHeight, paintToolLeft, paintToolTop);
        this.path = getPathFromTouchpressString(touchpressString);

        offsetX = 0;
        offsetY = 0;
    }

    /**
     * Command codes other than 0 to 4 are skipped; a command with too few fields, or a number
     * Float.parseFloat can't read, throws.
     */
    private Path getPathFromTouchpressString(String touchpressString) {
        Path path = new Path();
        String[] parts = touchpressString.split(";");
        for (String part : parts) {
            String[] coords = part.split("\\|");
            SerializablePointF firstCoords;
            SerializablePointF secondCoords;
            SerializablePointF thirdCoords;
            switch (coords[0]) {
                case "0": // Move
                    firstCoords = decodeCoordinates(coords[1]);
                    path.moveTo(firstCoords.getX(), firstCoords.getY());
                    break;

                case "1": // Line
                    firstCoords = decodeCoordinates(coords[1]);
                    path.lineTo(firstCoords.getX() + SINGLE_POINT_SHIFT_HACK, firstCoords.getY());
                    break;

                case "2":  // Quadratic
                    firstCoords = decodeCoordinates(coords[1]);
                    secondCoords = decodeCoordinates(coords[2]);
                    path.quadTo(firstCoords.getX(), firstCoords.getY(), secondCoords.getX(), secondCoords.getY());
                    break;
                case "3":  // Bézier
                    firstCoords = decodeCoordinates(coords[1]);
                    secondCoords = decodeCoordinates(coords[2]);
                    thirdCoords = decodeCoordinates(coords[3]);
                    path.cubicTo(firstCoords.getX(), firstCoords.getY(), secondCoords.getX(), secondCoords.getY(), thirdCoords.getX(), thirdCoords.getY());
                    break;

                case "4": // Close
                    path.close();
                    break;
            }
        }
        return path;
    }

    private SerializablePointF decodeCoordinates(String input) {
        input = input.replace("{", "").replace("}", "");
        String[] values = input.split(", ");
        return new SerializablePointF(Float.parseFloat(values[0]), Float.parseFloat(values[1]));
    }

    /**
     * Converts view-pixel strokes into command text in page fractions. A one-point stroke becomes
     * a move plus a line to the same point. Longer strokes start with a move, then for each point
     * a quadratic curve with the previous point as control, ending at the midpoint to the current
     * point: for A, B, C that is move A, curve via A to mid(A,B), curve via B to mid(B,C), so the
     * last point itself is never reached.
     */
    private String getTouchpressStringFromPoints(List<List<SerializablePointF>> scaledShape, int paintToolWidth, int paintToolHeight, int paintToolLeft, int paintToolTop) {
        StringBuilder touchpressPathBuilder = new StringBuilder();
        for (List<SerializablePointF> points : scaledShape) {
            if (points.size() == 1) {
                SerializablePointF firstPoint = normalizePoint(points.get(0), paintToolWidth, paintToolHeight, paintToolLeft, paintToolTop);
                float x = firstPoint.getX();
                float y = firstPoint.getY();
                touchpressPathBuilder.append("0|{").append(x).append(", ").append(y).append("};");
                touchpressPathBuilder.append("1|{").append(x).append(", ").append(y).append("};");
            }
            if (points.size() > 1) {
                SerializablePointF firstPoint = normalizePoint(points.get(0), paintToolWidth, paintToolHeight, paintToolLeft, paintToolTop);
                float x = firstPoint.getX();
                float y = firstPoint.getY();
                touchpressPathBuilder.append("0|{").append(x).append(", ").append(y).append("};");

                for (int i = 1; i < points.size(); i++) {
                    SerializablePointF point = normalizePoint(points.get(i), paintToolWidth, paintToolHeight, paintToolLeft, paintToolTop);
                    SerializablePointF previousPoint = normalizePoint(points.get(i - 1), paintToolWidth, paintToolHeight, paintToolLeft, paintToolTop);

                    float pX = point.getX();
                    float pY = point.getY();
                    float ppX = previousPoint.getX();
                    float ppY = previousPoint.getY();

                    touchpressPathBuilder.append("2|{").append(ppX).append(", ").append(ppY).append("}|{").append((pX + ppX) / 2).append(", ").append((pY + ppY) / 2).append("};");
                }
            }
        }
        // Drops the trailing ';'; if no stroke has any point the builder is empty and this throws.
        touchpressPathBuilder.deleteCharAt(touchpressPathBuilder.length() - 1);
        return touchpressPathBuilder.toString();
    }

    /**
     * The matcher walks the unchanged stored text while replacements go into the copy, and replace
     * swaps every identical '{x, y}' at once.
     */
    private String getTranslatedTouchpressString(float offsetX, float offsetY) {
        String newString = touchpressString;
        Matcher matcher = TOUCHPRESS_COORDINATES_PATTERN.matcher(newString);
        while (matcher.find()) {
            float x = Float.parseFloat(matcher.group(1));
            float y = Float.parseFloat(matcher.group(2));
            String newX = Float.toString(x + offsetX);
            String newY = Float.toString(y + offsetY);
            newString = newString.replace(matcher.group(0), "{" + newX + ", " + newY + "}");
        }
        return newString;
    }

    /**
     * E.g. width 1000 and left 50: pixel x 550 becomes 0.5.
     */
    private SerializablePointF normalizePoint(SerializablePointF point, int width, int height, int left, int top) {
        SerializablePointF newPoint = new SerializablePointF();
        newPoint.setX((point.getX() - left) / width);
        newPoint.setY((point.getY() - top) / height);
        return newPoint;
    }

    /**
     * Inverse of normalizePoint: scales page fractions by the area size first, then moves by its
     * left/top, so 0.5 with width 1000 and left 50 lands at 550.
     */
    public Path getPathScaled(int width, int height, int left, int top) {
        Matrix scale = new Matrix();
        scale.setScale(width, height);
        Matrix translate = new Matrix();
        translate.setTranslate(left, top);

        Path scaledPath = new Path(getPath());
        scaledPath.transform(scale);
        scaledPath.transform(translate);
        return scaledPath;
    }


    /**
     * Side effect: a pending offset is written into the text, the cached path is dropped to be
     * rebuilt from it, and the offsets go back to zero.
     */
    public String getTouchpressString() {
        if (offsetX != 0 || offsetY != 0) {
            String newString = getTranslatedTouchpressString(offsetX, offsetY);
            touchpressString = newString;
            path = null;
            offsetX = 0;
            offsetY = 0;
            return newString;
        }

        return touchpressString;
    }

    /**
     * Without an offset the cached Path itself is returned, so callers that change it change the
     * cache; with one, an offset copy is returned and the cache stays as parsed.
     */
    public Path getPath() {
        if (path == null) {
            path = getPathFromTouchpressString(touchpressString);
        }

        if (offsetX == 0 && offsetY == 0) {
            return path;
        }

        Path translatedPath = new Path(path);
        path.offset(offsetX, offsetY, translatedPath);
        return translatedPath;
    }

    public List<SerializablePointF> getShapePoints(float distanceBetweenPoints) {
        List<SerializablePointF> shapePoints = new ArrayList<>();

        Path path = getPath();
        PathMeasure pathMeasure = new PathMeasure(path, false);

        final float[] pathPosition = new float[2];
        do {
            // length of the current contour
            float pathLength = pathMeasure.getLength();
            // Per contour: length 0.1 with spacing 0.03 gives floor 3, so points at 0, 0.03 and
            // 0.06. A contour shorter than the spacing adds one point at the centre of the whole
            // path's bounds, not of that contour.
            int numberOfPoints = (int) Math.floor(pathLength / distanceBetweenPoints);

            if (numberOfPoints == 0) {
                RectF bounds = getBoundingBox();
                shapePoints.add(new SerializablePointF(bounds.centerX(), bounds.centerY()));
            } else {
                for (int i = 0; i < numberOfPoints; i++) {
                    pathMeasure.getPosTan(i * distanceBetweenPoints, pathPosition, null);
                    shapePoints.add(new SerializablePointF(pathPosition[0], pathPosition[1]));
                }
            }
        } while (pathMeasure.nextContour());

        return shapePoints;
    }

    public RectF getBoundingBox() {
        RectF pathBoundingBox = new RectF();
        Path path = getPath();
        path.computeBounds(pathBoundingBox, true);
        return pathBoundingBox;
    }

    public void addOffset(float x, float y) {
        offsetX += x;
        offsetY += y;
    }
}
