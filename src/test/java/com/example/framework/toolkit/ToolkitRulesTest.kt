/*
 * Checks two small sets of rules. SdkDisposable runs its registered actions once on dispose, even
 * when one of them throws, and runs an action registered after dispose at once. CountedSequence
 * and SliceSequence fold drop and take into one sequence, and dropping every element gives the
 * shared EmptySequence.
 */
package com.example.framework.toolkit

import com.example.framework.toolkit.core.action.ToolActionKeys
import com.example.framework.toolkit.core.interop.SdkDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import sequence.CountedSequence
import sequence.EmptySequence
import sequence.FilterSequence
import sequence.SliceSequence

class ToolkitRulesTest {
    @Test
    fun disposeRunsActionsOnceAndLateActionsAtOnce() {
        val disposable = SdkDisposable()
        var runs = 0
        // The throwing action comes first; runs ends at 11: 1 from the second action on the first
        // dispose, nothing from the repeated dispose, 10 from the late registration.
        disposable.registerOnDispose { error("swallowed") }
        disposable.registerOnDispose { runs++ }
        disposable.dispose()
        disposable.dispose()
        disposable.registerOnDispose { runs += 10 }
        assertEquals(11, runs)
        assertFalse(disposable.isAlive())
        assertEquals("select:dark", ToolActionKeys.selectOption("dark"))
        assertEquals("settings_toggle_notification:true", ToolActionKeys.toggleNotification(true))
    }

    @Test
    fun dropAndTakeFoldIntoOneSequence() {
        val source = (0..9).asSequence()
        val dropThenTake = CountedSequence(source, 3, 0).take(4)
        assertTrue(dropThenTake is SliceSequence)
        assertEquals(listOf(3, 4, 5, 6), dropThenTake.toList())
        // Traced: (source, 5, 1) holds 0..4, so drop(2) gives 2, 3, 4 and drop(5) gives
        // EmptySequence; SliceSequence(3, 8) drop 2, take 3 gives 5, 6, 7; the filter with false
        // keeps the odd 1 and 3.
        assertEquals(listOf(2, 3, 4), CountedSequence(source, 5, 1).drop(2).toList())
        assertSame(EmptySequence.INSTANCE, CountedSequence(source, 5, 1).drop(5))
        assertEquals(listOf(5, 6, 7), SliceSequence(source, 3, 8).drop(2).take(3).toList())
        assertEquals(listOf(1, 3), FilterSequence(CountedSequence(source, 5, 1), false) { (it as Int) % 2 == 0 }.toList())
    }
}
