/*
 * Holds fully qualified activity class names as string constants, for referring to activities by
 * name.
 */
package documents.appFlaws.utilsFlaws

class FlowConstant {
    companion object {
        const val ACTIVITY_PREMIUM_REF = "documents.reader.documentmanager.free.activities.ActivityPremiums"
        const val ACTIVITY_MAIN_REF = "documents.reader.documentmanager.free.activities.ActivityHome"

    }
}
