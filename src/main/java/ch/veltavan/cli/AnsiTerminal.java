package ch.veltavan.cli;

import com.sun.jna.ptr.IntByReference;

import org.apache.commons.lang3.SystemUtils;

import picocli.CommandLine.Help.Ansi;

/**
 * Provides the environment with ANSI terminal support
 */
public class AnsiTerminal
{
  /**
   * Evaluated once when the class loads, so the Windows console mode is changed at most once per
   * JVM.
   */
  private static final Ansi ansi = evaluateAnsi();

  /**
   * @return the {@link Ansi} instance to use.
   */
  public static Ansi getAnsi()
  {
    return ansi;
  }

  /**
   * @return <code>true</code> if ANSI console is enabled, <code>false</code>
   *         otherwise.
   */
  public static final boolean isEnabled()
  {
    return getAnsi().enabled();
  }

  private static Ansi evaluateAnsi()
  {
    // The Windows call is only attempted on Windows; if enabling fails, AUTO lets picocli detect
    // ANSI support itself.
    if (SystemUtils.IS_OS_WINDOWS && enableAnsiConsole())
    {
      return Ansi.ON;
    }
    return Ansi.AUTO;
  }

  /**
   * Forces Windows terminals to work in ANSI mode by enabling virtual
   * terminal processing on the standard output console.
   */
  private static boolean enableAnsiConsole()
  {
    final WindowsConsoleApi windowsConsoleApi = WindowsConsoleApi.INSTANCE;
    // Only stdout gets virtual terminal processing, not stderr.
    WindowsConsoleApi.HANDLE hStdOut = windowsConsoleApi.GetStdHandle(WindowsConsoleApi.STD_OUTPUT_HANDLE);
    if (hStdOut == WindowsConsoleApi.INVALID_HANDLE_VALUE)
    {
      return false; // error in GetStdHandle
    }
    IntByReference dwModeRef = new IntByReference();
    boolean result = windowsConsoleApi.GetConsoleMode(hStdOut, dwModeRef);
    if (!result)
    {
      return false; // error in GetConsoleMode
    }

    int dwMode = dwModeRef.getValue();
    if (areBitsSet(dwMode, WindowsConsoleApi.ENABLE_VIRTUAL_TERMINAL_PROCESSING))
    {
      return true; // Virtual Terminal processing is enabled already, either by already executed code or some other application.
    }

    // OR keeps every other console mode flag as it was and adds only this one.
    dwMode = setBits(dwMode, WindowsConsoleApi.ENABLE_VIRTUAL_TERMINAL_PROCESSING);
    result = windowsConsoleApi.SetConsoleMode(hStdOut, dwMode);
    if (!result)
    {
      return false; // error in SetConsoleMode
    }
    return true;
  }

  private static boolean areBitsSet(int value, int bitMask)
  {
    // Works for single-bit masks; for a multi-bit mask this is true when any one of the bits is
    // set.
    if ((value & bitMask) > 0)
    {
      return true;
    }
    return false;
  }

  private static int setBits(int value, int bitMask)
  {
    return value | bitMask;
  }
}
