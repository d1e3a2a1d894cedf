package de.dfki.touchandwrite;

/**
 * The different type of applications in the Touch & Write system
 * 
 */
public enum ApplicationType {

    /**
     * The application supports the work with a single 2D space
     */
    PHYSICS_APPLICATION,

    /**
     * The application is a 3D application
     */
    APPLICATION_3D,

    /**
     * The application is a 2D application
     */
    APPLICATION_2D,
    /**
     * A remote application
     */
    REMOTE_APPLICATION,
    
    /**
     * Paper based application
     */
    PAPER_BASED_APPLICATION;
}
