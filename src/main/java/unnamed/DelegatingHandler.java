/*
 * Implements ResultMapper.resolve by passing the coroutine continuation to the inherited
 * resolveInternal; the constructor only forwards its arguments to AbstractHandler.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public class DelegatingHandler extends AbstractHandler implements ResultMapper {
   @Override
   public final Object resolve(Continuation continuation) {
      return resolveInternal(continuation);
   }

   public DelegatingHandler(final Config config, boolean ignorePrivateTransactionLogs) {
      super(config, ignorePrivateTransactionLogs);
   }
}
