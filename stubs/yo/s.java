// Stand-in for the Flutter embedding's RenderMode under its obfuscated name yo.s (the engine can't be had): how a
// Flutter view would draw.
package yo;

public enum s {
    surface, texture, image
}
