package j7;

import java.io.File;

import okio.Sink;
import okio.Source;

public interface b_2 {
  b_2 a = new a_2();

  Source a(File file);

  Sink b(File file);

  Sink g(File file);

  void c(File file);

  boolean d(File file);

  long h(File file);

  /**
   * Source file first, destination second.
   */
  void e(File from, File to);

  void f(File file);
}
