// Stand-in for svgandroid's SVGParser (com.larvalabs.svgandroid; no registry serves it): turns SVG path data into an android.graphics.Path.
package com.larvalabs.svgandroid;

import android.graphics.Path;

/**
 * svgandroid's SVGParser also reads whole SVG documents (getSVGFromResource, getSVGFromString and
 * the like); only path data is parsed here.
 */
public final class SVGParser {

    private SVGParser() {
    }

    /**
     * Parses the commands M, L, H, V, C, S, Q, T and Z, absolute (upper case) and relative (lower
     * case), with repeated argument groups.
     */
    public static Path parsePath(String pathData) {
        return new PathReader(pathData).read();
    }

    private static final class PathReader {
        private final String s;
        private int i;
        private final Path path = new Path();
        private float x, y, startX, startY, ctrlX, ctrlY;
        private char last = ' ';

        PathReader(String s) {
            this.s = s;
        }

        Path read() {
            char cmd = ' ';
            while (true) {
                skipSeparators();
                if (i >= s.length()) {
                    return path;
                }
                char c = s.charAt(i);
                if (Character.isLetter(c)) {
                    cmd = c;
                    i++;
                } else if (cmd == ' ' || cmd == 'Z' || cmd == 'z') {
                    throw new IllegalArgumentException("Command expected at " + i + " in " + s);
                } else if (cmd == 'M') {
                    cmd = 'L';
                } else if (cmd == 'm') {
                    cmd = 'l';
                }
                run(cmd);
            }
        }

        private void run(char cmd) {
            boolean rel = Character.isLowerCase(cmd);
            float ox = rel ? x : 0, oy = rel ? y : 0;
            switch (Character.toUpperCase(cmd)) {
                case 'M':
                    x = ox + number();
                    y = oy + number();
                    path.moveTo(x, y);
                    startX = x;
                    startY = y;
                    break;
                case 'L':
                    x = ox + number();
                    y = oy + number();
                    path.lineTo(x, y);
                    break;
                case 'H':
                    x = ox + number();
                    path.lineTo(x, y);
                    break;
                case 'V':
                    y = oy + number();
                    path.lineTo(x, y);
                    break;
                case 'C': {
                    float x1 = ox + number(), y1 = oy + number();
                    float x2 = ox + number(), y2 = oy + number();
                    x = ox + number();
                    y = oy + number();
                    path.cubicTo(x1, y1, x2, y2, x, y);
                    ctrlX = x2;
                    ctrlY = y2;
                    break;
                }
                case 'S': {
                    boolean smooth = "CcSs".indexOf(last) >= 0;
                    float x1 = smooth ? 2 * x - ctrlX : x, y1 = smooth ? 2 * y - ctrlY : y;
                    float x2 = ox + number(), y2 = oy + number();
                    x = ox + number();
                    y = oy + number();
                    path.cubicTo(x1, y1, x2, y2, x, y);
                    ctrlX = x2;
                    ctrlY = y2;
                    break;
                }
                case 'Q': {
                    float x1 = ox + number(), y1 = oy + number();
                    x = ox + number();
                    y = oy + number();
                    path.quadTo(x1, y1, x, y);
                    ctrlX = x1;
                    ctrlY = y1;
                    break;
                }
                case 'T': {
                    boolean smooth = "QqTt".indexOf(last) >= 0;
                    float x1 = smooth ? 2 * x - ctrlX : x, y1 = smooth ? 2 * y - ctrlY : y;
                    x = ox + number();
                    y = oy + number();
                    path.quadTo(x1, y1, x, y);
                    ctrlX = x1;
                    ctrlY = y1;
                    break;
                }
                case 'Z':
                    path.close();
                    x = startX;
                    y = startY;
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported path command '" + cmd + "' in " + s);
            }
            last = cmd;
        }

        private void skipSeparators() {
            while (i < s.length() && (Character.isWhitespace(s.charAt(i)) || s.charAt(i) == ',')) {
                i++;
            }
        }

        /** Reads one number; "1.5-2" and ".5.5" hold two numbers each. */
        private float number() {
            skipSeparators();
            int start = i;
            if (i < s.length() && (s.charAt(i) == '-' || s.charAt(i) == '+')) {
                i++;
            }
            boolean dot = false;
            while (i < s.length()) {
                char c = s.charAt(i);
                if (Character.isDigit(c)) {
                    i++;
                } else if (c == '.' && !dot) {
                    dot = true;
                    i++;
                } else if ((c == 'e' || c == 'E') && i + 1 < s.length()
                        && (Character.isDigit(s.charAt(i + 1)) || s.charAt(i + 1) == '-' || s.charAt(i + 1) == '+')) {
                    i += 2;
                    while (i < s.length() && Character.isDigit(s.charAt(i))) {
                        i++;
                    }
                    break;
                } else {
                    break;
                }
            }
            if (start == i) {
                throw new IllegalArgumentException("Number expected at " + start + " in " + s);
            }
            return Float.parseFloat(s.substring(start, i));
        }
    }
}
