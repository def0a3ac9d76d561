/*
 * Declares an empty class that has no members and no behavior.
 */
package documents.reader.documentmanager.free.dialogs

class DialogLoading
