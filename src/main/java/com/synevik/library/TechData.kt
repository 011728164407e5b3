package com.synevik.library

/** The data of a technical (system) message. */
typealias TechData = NTechData
