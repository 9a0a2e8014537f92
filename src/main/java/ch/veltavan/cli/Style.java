/*
 * Wraps an SGR parameter string in an ANSI escape sequence, ESC '[' params 'm', built once in the
 * constructor and returned by toString; the constants use 24-bit foreground colors, and RESET
 * clears all attributes.
 */
package ch.veltavan.cli;

public class Style
{
  // @off
  public static final Style SUCCESSFUL = new Style("38;2;0;255;0"); // Green
  public static final Style WARNING = new Style("38;2;255;255;0"); // Yellow
  public static final Style ERROR = new Style("38;2;255;0;0"); // Red
  public static final Style IVY = new Style("38;2;180;212;40"); // Ivy Greenish
  public static final Style IMPORTANT = new Style("38;2;255;255;255"); // White
  public static final Style RESET = new Style("0");
  public static final Style DEFAULT = RESET;
  // @on

  static final char ESCAPE = (char) 27;
  static final char CSI_START = '[';
  private static final char CSI_END = 'm';
  private final String escapeCode;

  public Style(String csiCode)
  {
    // For "0" this yields ESC "[0m", the sequence StyledText appends after styled parts.
    escapeCode = ESCAPE + Character.toString(CSI_START) + csiCode + CSI_END;
  }

  @Override
  public String toString()
  {
    return this.escapeCode;
  }
}
