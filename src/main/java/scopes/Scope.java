package scopes;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope, the receiver of a launched suspend block. */
public interface Scope extends CoroutineScope {
}
