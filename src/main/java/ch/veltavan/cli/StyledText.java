/*
 * Holds text as an ordered list of parts, each with one Style, and builds a new instance on every
 * append instead of changing an existing one. toString wraps each part in its escape codes only
 * while AnsiTerminal reports ANSI enabled; toRawText drops all styling.
 */
package ch.veltavan.cli;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StyledText
{
  private final List<Part> parts;

  public StyledText(String text)
  {
    this.parts = Arrays.asList(new Part(text, Style.RESET));
  }

  public StyledText(String text, Style style)
  {
    this.parts = Arrays.asList(new Part(text, style));
  }

  private StyledText(List<Part> parts)
  {
    this.parts = Collections.unmodifiableList(parts);
  }

  /**
   * Reuses the style of the last part, so the appended text is merged into that part.
   */
  public StyledText append(String text)
  {
    return append(text, getLastPart().style);
  }

  public StyledText append(String text, Style style)
  {
    return append(new StyledText(text, style));
  }

  /**
   * Merges the last part of this text with the first part of the other when their styles are
   * equal, so adjacent same-style runs stay one part; e.g. [a(RED)] + [b(RED), c(BLUE)] gives
   * [ab(RED), c(BLUE)]. Otherwise both lists are concatenated.
   */
  public StyledText append(StyledText text)
  {
    List<Part> newParts = new ArrayList<>();
    Part lastPart = getLastPart();
    Part firstPart = text.getFirstPart();
    if (lastPart.style.equals(firstPart.style))
    {
      if (parts.size() >= 2)
      {
        newParts.addAll(parts.subList(0, parts.size() - 1));
      }
      newParts.add(new Part(lastPart.text + firstPart.text, lastPart.style));
      if (text.parts.size() >= 2)
      {
        newParts.addAll(text.parts.subList(1, text.parts.size()));
      }
    }
    else
    {
      newParts.addAll(parts);
      newParts.addAll(text.parts);
    }
    return new StyledText(newParts);
  }

  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    parts.forEach(builder::append);
    return builder.toString();
  }

  public String toRawText()
  {
    StringBuilder builder = new StringBuilder();
    parts.forEach(part -> builder.append(part.toRawText()));
    return builder.toString();
  }

  private Part getLastPart()
  {
    return parts.get(parts.size() - 1);
  }

  private Part getFirstPart()
  {
    return parts.get(0);
  }

  private static final class Part
  {
    private final String text;
    private final Style style;

    private Part(String text, Style style)
    {
      this.text = text;
      this.style = style;
    }

    public String toRawText()
    {
      return text;
    }

    @Override
    public String toString()
    {
      StringBuilder builder = new StringBuilder();
      if (AnsiTerminal.isEnabled())
      {
        builder.append(style);
      }
      builder.append(text);
      // RESET parts skip the trailing reset, since their leading code already reset the terminal.
      if (AnsiTerminal.isEnabled() && style != Style.RESET)
      {
        builder.append(Style.RESET);
      }
      return builder.toString();
    }
  }
}
