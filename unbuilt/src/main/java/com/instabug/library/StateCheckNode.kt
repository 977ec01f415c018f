package com.instabug.library

/**
 * The state check uses identity (===), so an equal but distinct state object counts as a mismatch.
 */
internal class StateCheckNode(
    job: ChannelOptions,
    private val owner: JobStateOwner,
    private val expectedState: Any?
) : ChannelOptions.CondAddOp(job) {
    // Lets the add go through only while the owner is still in the expected state
    override fun prepare(affected: Any?): Any? =
        if (owner.currentState() === expectedState) null else SentinelValues.conditionFalse
}
