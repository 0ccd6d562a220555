package de.velnenia.scaffolding.app.network

class Permissions {

    companion object {

        fun extractFromApi(permissions: Iterable<String>): Set<Permission> =
            permissions.mapNotNull {
                try {
                    // API names that match no Permission entry are dropped instead of throwing.
                    Permission.valueOf(it.B('-', '_'))
                } catch (e: IllegalArgumentException) {
                    null
                }
            }.P0()
    }

}
