/*
 * Checks that toString wraps a style's code in an escape sequence, for a built-in and a custom
 * style.
 */
package ch.veltavan.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class StyleTest
{
  @Test
  void rendersCodeAsEscapeSequence()
  {
    assertEquals("\u001b[38;2;255;0;0m", Style.ERROR.toString());
    assertEquals("\u001b[1m", new Style("1").toString());
  }
}
