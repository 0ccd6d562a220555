package app.livedata

/**
 * The converter the Room type converters and view models name from here is the one in
 * attendanceReport.typeConverters.
 */
typealias DateTimeConverter = de.velnenia.scaffolding.app.features.attendanceReport.typeConverters.DateTimeConverter
