/*
 * Empty class with no fields or methods; nothing in it runs.
 */
package documents.reader.documentmanager.free;

public class DataBindingTriggerClass {
}
