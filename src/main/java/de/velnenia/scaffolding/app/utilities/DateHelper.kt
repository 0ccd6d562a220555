/*
 * Keeps one shared Joda formatter per fixed pattern (clock time, server day, server day-time,
 * day.month.year) behind read-only getters, and fills a word-based period formatter through asyn.
 */
package de.velnenia.scaffolding.app.utilities

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.PeriodFormat
import org.joda.time.format.PeriodFormatter

object DateHelper {
  private val timeFormatter = DateTimeFormat.forPattern("HH:mm")
  private val serverDayFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
  private val serverDayTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
  private val dateFormatter = DateTimeFormat.forPattern("dd.MM.yyyy")

  /**
   * Unset until the asyn block in createWordBased has run, so reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var wordBased: PeriodFormatter

  val time: DateTimeFormatter get() { return timeFormatter }
  val serverDay: DateTimeFormatter get() { return serverDayFormatter }
  val serverDayTime: DateTimeFormatter get() { return serverDayTimeFormatter }
  val dateShort: DateTimeFormatter get() { return dateFormatter }

  // builds the word based period formatter in the background
  fun createWordBased(){
    asyn {
      wordBased = PeriodFormat.wordBased()
    }
  }


}
