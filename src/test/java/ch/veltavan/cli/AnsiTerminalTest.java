/*
 * Checks that, off Windows, AnsiTerminal hands detection to picocli's AUTO mode and that isEnabled
 * follows the picocli.ansi system property. The restore helper puts that property back as it was,
 * and StyledTextTest reuses it.
 */
package ch.veltavan.cli;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.condition.DisabledOnOs;
import org.junit.jupiter.api.condition.OS;

import picocli.CommandLine.Help.Ansi;

class AnsiTerminalTest
{
  @Test
  @DisabledOnOs(OS.WINDOWS)
  void offWindowsLeavesDetectionToPicocliProperty()
  {
    assertSame(Ansi.AUTO, AnsiTerminal.getAnsi());
    String saved = System.getProperty("picocli.ansi");
    try
    {
      System.setProperty("picocli.ansi", "true");
      assertTrue(AnsiTerminal.isEnabled());
      System.setProperty("picocli.ansi", "false");
      assertFalse(AnsiTerminal.isEnabled());
    }
    finally
    {
      restore(saved);
    }
  }

  static void restore(String saved)
  {
    // A null saved value means the property was unset, so it is cleared; System.setProperty would
    // throw on a null value.
    if (saved == null)
    {
      System.clearProperty("picocli.ansi");
    }
    else
    {
      System.setProperty("picocli.ansi", saved);
    }
  }
}
