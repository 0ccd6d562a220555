/*
 * Ranks signature completeness into three levels so atLeast can compare states; AllRequired and
 * AllNonRequired rank equally.
 */
package de.velnenia.scaffolding.app.database.documentation

sealed class SignatureState(private val level: Int) {

	object All : SignatureState(2)
	object AllRequired : SignatureState(1)
	object AllNonRequired : SignatureState(1)
	object None : SignatureState(0)

	fun atLeast(state: SignatureState) = this.level >= state.level
}
