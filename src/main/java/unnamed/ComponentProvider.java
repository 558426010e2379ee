/*
 * Several Firebase and Play-services callback interfaces are implemented by one class, with the
 * kind field choosing the behaviour of create and then. A set of static helpers builds a message
 * from their arguments and throws the matching exception. rethrow lets a checked exception escape
 * without a throws clause. apply, onFailure and provideObjectInputStream behave the same for every
 * kind.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.server.response.FastParser;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.sessions.SessionEvent;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.concurrent.ScheduledExecutorService;

public final class ComponentProvider
  implements PayloadTransformer, ComponentFactory, ObjectInputStreamProvider, OnFailureListener, SuccessContinuation
{
  /**
   * Read only by create and then.
   */
  public final int kind;

  /**
   * The context argument is not stored, and this constructor always sets kind to 4.
   */
  public ComponentProvider(RegistrarContext context)
  {
    this.kind = 4;
  }

  public ComponentProvider(int paramInt)
  {
    this.kind = paramInt;
  }

  public static void throwClassCast()
  {
    throw new ClassCastException();
  }

  public static void throwIllegalArgumentWithIndex(int index, String prefix)
  {
    // Example: index 3 with prefix "Bad index " gives "Bad index 3.".
    String message = new StringBuilder(prefix).append(index).append('.').toString();
    throw new IllegalArgumentException(message.toString());
  }

  public static void throwThreadAssertion(Object first, Object second, Object third)
  {
    // The parts are joined with no separators after "Thread ".
    String message = "Thread " + first + second + third;
    throw new AssertionError(message);
  }

  public static void throwIllegalState(Object value, String prefix)
  {
    throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
  }

  public static void throwIllegalArgument(Object first, String prefix, Object second)
  {
    String message = new StringBuilder(prefix).append(first).append(second).toString();
    throw new IllegalArgumentException(message.toString());
  }

  public static void throwIndexOutOfBounds(String message)
  {
    throw new IndexOutOfBoundsException(message);
  }

  public static void throwIllegalArgumentJoined(String prefix, Object first, Object second, Object third, Object fourth)
  {
    // The four values are appended straight after the prefix, with no separators.
    throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString());
  }

  public static void throwIllegalArgumentFormatted(String format, Object[] args)
  {
    // A format that does not match args raises String.format's IllegalFormatException instead.
    String message = String.format(format, args);
    throw new IllegalArgumentException(message);
  }

  public static void throwRuntime(Throwable cause)
  {
    throw new RuntimeException(cause);
  }

  public static void throwParseException(int character, String prefix) throws FastParser.ParseException
  {
    // The int is cast to char, so 65 appears as "A" in the message.
    throw new FastParser.ParseException(new StringBuilder(prefix).append((char) character).toString());
  }

  // Throws a checked IOException without declaring it
  public static void throwIOExceptionUnchecked(String message)
  {
    try {
      throw new IOException(message);
    } catch (Throwable thrown) {
      // rethrow never returns. Its RuntimeException return type only lets this throw statement
      // compile, and the original IOException is what propagates.
      throw rethrow(thrown);
    }
  }

  public static void throwIOException(int value, String prefix) throws IOException
  {
    String message = new StringBuilder(prefix).append(value).toString();
    throw new IOException(message);
  }
  
  @Override
  public Object apply(Object paramObject)
  {
    SessionEvent event = (SessionEvent)paramObject;
    String str = null; // SessionEvents.SESSION_EVENT_ENCODER is private
    Log.d("FirebaseSessions", "Session Event Type: SESSION_START");
    byte[] bytes = str.getBytes(TextCharsets.UTF_8);
    return bytes;
  }
  
  @Override
  public Object create(ComponentContainer container)
  {
    // Only kind 8 yields a component, UiExecutor.INSTANCE. Every other kind, listed or not,
    // returns null.
    switch (this.kind)
    {
    case 5: 
      return null; // ExecutorsRegistrar's executors are package-private
    case 6: 
      return null;
    case 7: 
      return null;
    case 8: 
      {
        return UiExecutor.INSTANCE;
      }
    case 17: 
      return null; // the registrars' factories are private
    case 21: 
      return null;
    default: 
      return null;
    }
  }
  
  @Override
  public void onFailure(Exception paramException)
  {
    // The failure is logged and not rethrown, so it ends here.
    Log.e("FirebaseCrashlytics", "Error fetching settings.", paramException);
  }
  
  @Override
  public ObjectInputStream provideObjectInputStream(InputStream paramInputStream)
  {
    return ObjectStreams.create(paramInputStream);
  }
  
  @Override
  public Task then(Object paramObject)
  {
    // Both branches cast the input to their expected type, so a wrong type raises
    // ClassCastException. Either way the result is an already-completed Task with a null result.
    switch (this.kind)
    {
    case 18: 
      {
        StreamResult streamResult = (StreamResult) paramObject;
        return Tasks.forResult(null);
      }
    default: 
      {
        AppSettings settingsResult = (AppSettings) paramObject;
        return Tasks.forResult(null);
      }
    }
  }

  /**
   * The unchecked cast to T is erased at runtime, so a checked Throwable passes through callers
   * that declare no throws clause.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
