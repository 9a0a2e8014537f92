package ch.veltavan.cli;

import com.sun.jna.Native;
import com.sun.jna.platform.win32.Kernel32;
import com.sun.jna.win32.W32APIOptions;

/**
 * The kernel32 console functions that {@link AnsiTerminal} calls on Windows. Only touch
 * {@link #INSTANCE} on Windows, since it loads kernel32.
 */
public interface WindowsConsoleApi extends Kernel32
{
  /**
   * The kernel32 library, loaded when this interface is first used.
   */
  WindowsConsoleApi INSTANCE = Native.load("kernel32", WindowsConsoleApi.class, W32APIOptions.DEFAULT_OPTIONS);
}
