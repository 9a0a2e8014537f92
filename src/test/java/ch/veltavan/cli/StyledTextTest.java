/*
 * Tests StyledText: same-style parts render as one run, append leaves both operands unchanged, and
 * turning picocli.ansi off removes every escape. Each test's property change is undone afterwards.
 */
package ch.veltavan.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StyledTextTest
{
  private static final String RESET = "\u001b[0m";
  private static final String YELLOW = "\u001b[38;2;255;255;0m";
  private static final String RED = "\u001b[38;2;255;0;0m";

  /**
   * Holds picocli.ansi from before each test, so forcing it on or off never leaks into later
   * tests.
   */
  private String savedAnsi;

  @BeforeEach
  void saveAnsiProperty()
  {
    savedAnsi = System.getProperty("picocli.ansi");
  }

  @AfterEach
  void restoreAnsiProperty()
  {
    AnsiTerminalTest.restore(savedAnsi);
  }

  @Test
  void rendersEachPartInItsStyleAndMergesSameStyleBoundaries()
  {
    System.setProperty("picocli.ansi", "true");
    StyledText first = new StyledText("plain ").append("warn", Style.WARNING).append("!");
    StyledText second = new StyledText("ing", Style.WARNING).append("err", Style.ERROR);

    // The unstyled "!" stays in the yellow run after "warn", and second's leading WARNING "ing"
    // joins that run, so only one yellow code appears.
    assertEquals(RESET + "plain " + YELLOW + "warn!ing" + RESET + RED + "err" + RESET,
        first.append(second).toString());
  }

  @Test
  void appendLeavesBothOperandsUnchanged()
  {
    StyledText first = new StyledText("a", Style.IVY);
    StyledText second = new StyledText("b", Style.IVY).append("c", Style.ERROR);

    // The result is dropped; only the two operands are checked.
    first.append(second);

    assertEquals("a", first.toRawText());
    assertEquals("bc", second.toRawText());
  }

  @Test
  void rendersRawTextWhenAnsiIsOff()
  {
    System.setProperty("picocli.ansi", "false");
    StyledText text = new StyledText("ok", Style.SUCCESSFUL).append(" done");

    assertEquals("ok done", text.toRawText());
    // With ANSI off, toString has no escape codes.
    assertEquals(text.toRawText(), text.toString());
  }
}
