// Stand-in for the OneTrust consent SDK's text content of a TV screen property (no registry serves the SDK).
package model;

public class TextContent {
    public String text;
}
