package di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The Koin modules FnfApp starts (through KoinConfigurator). Each is a plain list of definitions
 * that screens and repositories add to as they join the app.
 */
val appModule: Module = module {
}

/** Shared services: preferences, session, network, database. */
val coreModule: Module = module {
}

/** Repositories and managers used across screens. */
val commonModule: Module = module {
}

/** View models. */
val presentationModule: Module = module {
}

/** Locale and country. */
val locationModule: Module = module {
}
