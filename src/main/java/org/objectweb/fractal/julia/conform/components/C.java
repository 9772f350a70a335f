/*
 * Gives the test components content whose methods change no state, so a caller can check that a
 * call reached the content by comparing a result with the value it passed. J and CAttributes add
 * no methods, so the ten n and ten m overloads implement everything C declares.
 */
package org.objectweb.fractal.julia.conform.components;

/**
 * Content of the test components: each n returns its first argument, each m returns.
 */
public class C implements I, J, CAttributes
{
  public short n(short x, float y) {
    return x;
  }

  /**
   * In CompositeTest, a call such as n(13, 1L) resolves to this (int, long) overload, so those
   * tests expect 13 back.
   */
  public int n(int x, long y) {
    return x;
  }

  public char n(char x, double y) {
    return x;
  }

  public byte n(byte x, String y) {
    return x;
  }

  /**
   * Returns the same array reference it received.
   */
  public String[] n(String[] x, boolean y) {
    return x;
  }

  public String n(String x, byte y) {
    return x;
  }

  public double n(double x, char y) {
    return x;
  }

  public float n(float x, short y) {
    return x;
  }

  public long n(long x, int y) {
    return x;
  }

  public boolean n(boolean x, String[] y) {
    return x;
  }

  /**
   * The m overloads keep nothing, so a test can only observe that the call returned without
   * throwing.
   */
  public void m(char x) {
  }

  public void m(short x) {
  }

  public void m(int x) {
  }

  public void m(byte x) {
  }

  public void m(boolean x) {
  }

  public void m(String[] x) {
  }

  public void m(String x) {
  }

  public void m(double x) {
  }

  public void m(float x) {
  }

  public void m(long x) {
  }
}
