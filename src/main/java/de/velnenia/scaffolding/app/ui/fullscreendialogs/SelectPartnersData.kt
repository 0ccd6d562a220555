/*
 * Result data from a full-screen dialog that holds the chosen partner relations.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import de.velnenia.scaffolding.app.database.PartnerRelationEntry

data class SelectPartnersData(val partnerList: List<PartnerRelationEntry>) : FullscreenDialogData
