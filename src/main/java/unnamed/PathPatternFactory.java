/*
 * Stretches and rotates one pattern path so it spans any two points. setPattern normalises the
 * pattern once into patternPath, running from (0,0) to (1,0). getPath then maps that unit copy
 * onto the segment from (x0,y0) to (x1,y1). Both methods rewrite the one shared matrix, so calls
 * on one instance must not run concurrently.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

public class PathPatternFactory extends PathFactory {
    private final Path patternPath = new Path();
    private final Matrix matrix = new Matrix();
    private Path sourcePath;

    public PathPatternFactory(Path pattern) {
        setPattern(pattern);
    }

    public void setPattern(Path pattern) {
        final PathMeasure pathMeasure = new PathMeasure(pattern, false);
        float pathLength = pathMeasure.getLength();
        float[] xy = new float[2];
        // Measure the pattern's end point.
        pathMeasure.getPosTan(pathLength, xy, null);
        final float endX = xy[0];
        final float endY = xy[1];
        // Measure the pattern's start point.
        pathMeasure.getPosTan(0.0f, xy, null);
        final float startX = xy[0];
        final float startY = xy[1];
        // Equal start and end points would give a zero length and an infinite scale below, so such
        // patterns are rejected.
        if (startX == endX && startY == endY) {
            throw new IllegalArgumentException("pattern must not end at the starting point");
        }
        // Transform the pattern so that it begins at (0,0) and ends at (1,0).
        matrix.setTranslate(-startX, -startY);
        float dx = endX - startX;
        float dy = endY - startY;
        // Example: start (2,3) and end (5,7) give dx 3, dy 4, length 5 and scale 0.2.
        float scale = 1.0f / hypot(dx, dy);
        matrix.postScale(scale, scale);
        final double angle = Math.atan2(dy, dx);
        matrix.postRotate((float) Math.toDegrees(-angle));
        // The pattern argument is left as passed; only patternPath receives the normalised copy.
        pattern.transform(matrix, patternPath);
        this.sourcePath = pattern;
    }

    @Override
    public Path getPath(float x0, float y0, float x1, float y1) {
        float dx = (x1 - x0);
        float dy = (y1 - y0);
        // Example: from (0,0) to (0,10) gives scale 10 and angle 90 degrees, so the unit end (1,0)
        // becomes (10,0) and then (0,10). Equal points give scale 0 and collapse the whole path
        // onto (x0,y0).
        float scale = hypot(dx, dy);
        final double angle = Math.atan2(dy, dx);
        matrix.setScale(scale, scale);
        matrix.postRotate((float)Math.toDegrees(angle));
        matrix.postTranslate(x0, y0);
        Path path = new Path();
        patternPath.transform(matrix, path);
        return path;
    }

    private static float hypot(float dx, float dy) {
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
