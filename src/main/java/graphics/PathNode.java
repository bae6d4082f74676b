package graphics;

import android.graphics.Path;

import java.util.Arrays;

public final class PathNode {
    public char type;
    public float[] params;

    public PathNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    public PathNode(PathNode node) {
        this.type = node.type;
        this.params = Arrays.copyOf(node.params, node.params.length);
    }

    public static void toPath(PathNode[] nodes, Path path) {
        float x = 0, y = 0, ctrlX = 0, ctrlY = 0, startX = 0, startY = 0;
        char previous = 'm';
        for (PathNode node : nodes) {
            char cmd = node.type;
            char upper = Character.toUpperCase(cmd);
            boolean relative = cmd != upper;
            float[] v = node.params;
            if (upper == 'Z') {
                path.close();
                x = startX;
                y = startY;
                ctrlX = x;
                ctrlY = y;
                path.moveTo(x, y);
                previous = cmd;
                continue;
            }
            int step = "HV".indexOf(upper) >= 0 ? 1 : upper == 'C' ? 6 : "SQ".indexOf(upper) >= 0 ? 4 : upper == 'A' ? 7 : 2;
            for (int k = 0; k + step <= v.length; k += step) {
                float dx = relative ? x : 0;
                float dy = relative ? y : 0;
                boolean smooth = upper == 'S' ? "cCsS".indexOf(previous) >= 0 : "qQtT".indexOf(previous) >= 0;
                float reflectX = smooth ? 2 * x - ctrlX : x;
                float reflectY = smooth ? 2 * y - ctrlY : y;
                switch (upper) {
                    case 'M':
                        x = v[k] + dx;
                        y = v[k + 1] + dy;
                        if (k > 0) {
                            path.lineTo(x, y);
                        } else {
                            path.moveTo(x, y);
                            startX = x;
                            startY = y;
                        }
                        break;
                    case 'L':
                        x = v[k] + dx;
                        y = v[k + 1] + dy;
                        path.lineTo(x, y);
                        break;
                    case 'H':
                        x = v[k] + dx;
                        path.lineTo(x, y);
                        break;
                    case 'V':
                        y = v[k] + dy;
                        path.lineTo(x, y);
                        break;
                    case 'C':
                        ctrlX = v[k + 2] + dx;
                        ctrlY = v[k + 3] + dy;
                        path.cubicTo(v[k] + dx, v[k + 1] + dy, ctrlX, ctrlY, x = v[k + 4] + dx, y = v[k + 5] + dy);
                        break;
                    case 'S':
                        ctrlX = v[k] + dx;
                        ctrlY = v[k + 1] + dy;
                        path.cubicTo(reflectX, reflectY, ctrlX, ctrlY, x = v[k + 2] + dx, y = v[k + 3] + dy);
                        break;
                    case 'Q':
                        ctrlX = v[k] + dx;
                        ctrlY = v[k + 1] + dy;
                        path.quadTo(ctrlX, ctrlY, x = v[k + 2] + dx, y = v[k + 3] + dy);
                        break;
                    case 'T':
                        ctrlX = reflectX;
                        ctrlY = reflectY;
                        path.quadTo(ctrlX, ctrlY, x = v[k] + dx, y = v[k + 1] + dy);
                        break;
                    case 'A':
                        float endX = v[k + 5] + dx;
                        float endY = v[k + 6] + dy;
                        arc(path, x, y, endX, endY, v[k], v[k + 1], v[k + 2], v[k + 3] != 0, v[k + 4] != 0);
                        x = endX;
                        y = endY;
                        ctrlX = x;
                        ctrlY = y;
                        break;
                    default:
                        break;
                }
                previous = cmd;
            }
        }
    }

    private static void arc(Path p, float x0, float y0, float x1, float y1, float a, float b, float theta, boolean large, boolean positive) {
        double t = Math.toRadians(theta);
        double cos = Math.cos(t);
        double sin = Math.sin(t);
        double x0p = (x0 * cos + y0 * sin) / a;
        double y0p = (-x0 * sin + y0 * cos) / b;
        double x1p = (x1 * cos + y1 * sin) / a;
        double y1p = (-x1 * sin + y1 * cos) / b;
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double dsq = dx * dx + dy * dy;
        if (dsq == 0.0) {
            return;
        }
        double disc = 1.0 / dsq - 0.25;
        if (disc < 0.0) {
            float adjust = (float) (Math.sqrt(dsq) / 1.99999);
            arc(p, x0, y0, x1, y1, a * adjust, b * adjust, theta, large, positive);
            return;
        }
        double s = Math.sqrt(disc);
        double cx = (x0p + x1p) / 2 + (large == positive ? -s * dy : s * dy);
        double cy = (y0p + y1p) / 2 + (large == positive ? s * dx : -s * dx);
        double eta = Math.atan2(y0p - cy, x0p - cx);
        double sweep = Math.atan2(y1p - cy, x1p - cx) - eta;
        if (positive != (sweep >= 0)) {
            sweep += sweep > 0 ? -2 * Math.PI : 2 * Math.PI;
        }
        cx *= a;
        cy *= b;
        double centerX = cx * cos - cy * sin;
        double centerY = cx * sin + cy * cos;
        int segments = (int) Math.ceil(Math.abs(sweep * 4 / Math.PI));
        double ex = x0;
        double ey = y0;
        double dEx = -a * cos * Math.sin(eta) - b * sin * Math.cos(eta);
        double dEy = -a * sin * Math.sin(eta) + b * cos * Math.cos(eta);
        double perSegment = sweep / segments;
        for (int i = 0; i < segments; i++) {
            double eta2 = eta + perSegment;
            double sin2 = Math.sin(eta2);
            double cos2 = Math.cos(eta2);
            double e2x = centerX + a * cos * cos2 - b * sin * sin2;
            double e2y = centerY + a * sin * cos2 + b * cos * sin2;
            double d2x = -a * cos * sin2 - b * sin * cos2;
            double d2y = -a * sin * sin2 + b * cos * cos2;
            double tan = Math.tan((eta2 - eta) / 2);
            double alpha = Math.sin(eta2 - eta) * (Math.sqrt(4 + 3 * tan * tan) - 1) / 3;
            p.cubicTo((float) (ex + alpha * dEx), (float) (ey + alpha * dEy),
                    (float) (e2x - alpha * d2x), (float) (e2y - alpha * d2y), (float) e2x, (float) e2y);
            eta = eta2;
            ex = e2x;
            ey = e2y;
            dEx = d2x;
            dEy = d2y;
        }
    }
}
