package app.plugin2;

import app.completer.ResultCompleter;

public interface CompleterResolver {
    /** Takes the completer of a new future; the returned tag describes it. */
    Object attachCompleter(ResultCompleter completer);
}
