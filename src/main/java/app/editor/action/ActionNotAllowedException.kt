/*
 * Exception whose message names the rejected action and the current editor state.
 */
package app.editor.action

class ActionNotAllowedException(action: Action, state: EditorState) :
    Exception("$action not allowed in current state ($state)")
