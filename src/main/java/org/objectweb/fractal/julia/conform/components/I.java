package org.objectweb.fractal.julia.conform.components;

/**
 * Functional interface of the test components: ten n overloads that differ only in their argument
 * types, and ten m overloads.
 */
public interface I
{
  short n(short x, float y);
  int n(int x, long y);
  char n(char x, double y);
  byte n(byte x, String y);
  String[] n(String[] x, boolean y);
  String n(String x, byte y);
  double n(double x, char y);
  float n(float x, short y);
  long n(long x, int y);
  boolean n(boolean x, String[] y);
  void m(char x);
  void m(short x);
  void m(int x);
  void m(byte x);
  void m(boolean x);
  void m(String[] x);
  void m(String x);
  void m(double x);
  void m(float x);
  void m(long x);
}
