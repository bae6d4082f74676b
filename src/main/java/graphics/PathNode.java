// Stand-in for androidx's PathParser.PathDataNode: a path command and its numbers; toPath draws
// moves, lines, quadratic and cubic curves and refuses the other commands.
package graphics;

import android.graphics.Path;

import java.util.Arrays;

/**
 * Holds one path command letter with its numbers, and turns arrays of these nodes into Path calls.
 */
public final class PathNode {
    public char type;
    public float[] params;

    public PathNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    /**
     * The number array is copied, so editing the copy leaves the source node unchanged.
     */
    public PathNode(PathNode node) {
        this.type = node.type;
        this.params = Arrays.copyOf(node.params, node.params.length);
    }

    public static void toPath(PathNode[] nodes, Path path) {
        for (PathNode node : nodes) {
            char type = node.type;
            float[] v = node.params;
            // Close commands take no numbers, so their params are never read.
            if (type == 'Z' || type == 'z') {
                path.close();
                continue;
            }
            // Numbers per segment are 2 for a move or line, 4 for a quadratic and 6 for a cubic; 0
            // marks any other letter, such as H or A.
            int step = "MmLl".indexOf(type) >= 0 ? 2 : "Qq".indexOf(type) >= 0 ? 4 : "Cc".indexOf(type) >= 0 ? 6 : 0;
            if (step == 0) {
                throw new IllegalArgumentException("Unsupported path command " + type);
            }
            // The command repeats for each full group of numbers and drops a shorter tail, so M
            // [0,0,10,0,5] moves to (0,0), draws to (10,0) and ignores the 5.
            for (int k = 0; k + step <= v.length; k += step) {
                // The pairs after a move's first one are lines.
                switch (k > 0 && type == 'M' ? 'L' : k > 0 && type == 'm' ? 'l' : type) {
                    case 'M':
                        path.moveTo(v[k], v[k + 1]);
                        break;
                    case 'm':
                        path.rMoveTo(v[k], v[k + 1]);
                        break;
                    case 'L':
                        path.lineTo(v[k], v[k + 1]);
                        break;
                    case 'l':
                        path.rLineTo(v[k], v[k + 1]);
                        break;
                    case 'Q':
                        path.quadTo(v[k], v[k + 1], v[k + 2], v[k + 3]);
                        break;
                    case 'q':
                        path.rQuadTo(v[k], v[k + 1], v[k + 2], v[k + 3]);
                        break;
                    case 'C':
                        path.cubicTo(v[k], v[k + 1], v[k + 2], v[k + 3], v[k + 4], v[k + 5]);
                        break;
                    // Only c can reach this branch, since every letter other than MmLlQqCc was
                    // rejected above.
                    default:
                        path.rCubicTo(v[k], v[k + 1], v[k + 2], v[k + 3], v[k + 4], v[k + 5]);
                        break;
                }
            }
        }
    }
}
