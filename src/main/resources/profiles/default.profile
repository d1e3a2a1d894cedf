<?xml version="1.0" encoding="UTF-8" standalone="yes"?>
<!-- Pen area of the EEE Slate / WMINPUT pen device (1280x800 pixels; the polygon reaches 1281x801 so that
     the clamped right and bottom edges lie inside). Win7 pen events carry the page id 0.0.0.0. -->
<profile name="default" pageid="0.0.0.0">
    <active>false</active>
    <modeareas>
        <modearea name="pen-area">
            <area>
                <x>
                    <value>0</value>
                    <value>1281</value>
                    <value>1281</value>
                    <value>0</value>
                </x>
                <y>
                    <value>0</value>
                    <value>0</value>
                    <value>801</value>
                    <value>801</value>
                </y>
            </area>
            <modeconfig>
                <gesturerecognition>
                    <enabled>true</enabled>
                </gesturerecognition>
                <hwrconfiguration>
                    <disableMultipleLines>false</disableMultipleLines>
                    <orientationCorrection>false</orientationCorrection>
                    <wordCandidateListSize>5</wordCandidateListSize>
                </hwrconfiguration>
                <shapedetection>
                    <combineStrokes>true</combineStrokes>
                    <enabled>true</enabled>
                    <weightCircle>1.0</weightCircle>
                    <weightCurvedArrow>1.0</weightCurvedArrow>
                    <weightEllipticArc>1.0</weightEllipticArc>
                    <weightEllispe>1.0</weightEllispe>
                    <weightLine>1.0</weightLine>
                    <weightParallelogram>1.0</weightParallelogram>
                    <weightRectangle>1.0</weightRectangle>
                    <weightRhombus>1.0</weightRhombus>
                    <weightStroke>1.0</weightStroke>
                    <weightTriangle>1.0</weightTriangle>
                </shapedetection>
                <trainingData>trainingdata</trainingData>
            </modeconfig>
        </modearea>
    </modeareas>
</profile>
