import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.julia.conform.components.C2primitive;
import org.objectweb.fractal.julia.conform.components.C5primitive;
import org.objectweb.fractal.julia.conform.components.I;
import org.objectweb.fractal.util.Fractal;

/**
 * Builds two primitive components, binds the first one's client to the second one's server and
 * calls n on both interfaces of the first one.
 */
public class Example {
  public static void main(String[] args) throws Exception {
    Component first = new C2primitive().newFcInstance();
    Component second = new C5primitive().newFcInstance();
    Fractal.getBindingController(first).bindFc("client", second.getFcInterface("server"));
    I server = (I) first.getFcInterface("server");
    I client = (I) first.getFcInterface("client");
    System.out.println("server.n(\"hello\", 1) = " + server.n("hello", (byte) 1));
    System.out.println("client.n(42, 7) = " + client.n(42, 7L));
  }
}
