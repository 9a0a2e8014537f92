import ch.veltavan.cli.AnsiTerminal;
import ch.veltavan.cli.Style;
import ch.veltavan.cli.StyledText;

/**
 * A CLI program's status line, coloured when the terminal takes ANSI escapes.
 */
public class Example
{
  public static void main(String[] args)
  {
    // Mixes styled parts with parts appended without a style.
    StyledText status = new StyledText("Build ")
        .append("passed", Style.SUCCESSFUL)
        .append(" (3 tests)")
        .append(", 1 warning", Style.WARNING);
    System.out.println("ANSI mode: " + AnsiTerminal.getAnsi());
    System.out.println(status);
    // Same text with no escape codes.
    System.out.println(status.toRawText());
  }
}
