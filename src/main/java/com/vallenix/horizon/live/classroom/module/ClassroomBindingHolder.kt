/*
 * Wraps the classroom view binding handed to each binding-aware module.
 */
package com.vallenix.horizon.live.classroom.module

import com.vallenix.horizon.live.databinding.HorizonLiveActivityDemoClassroomBinding

class ClassroomBindingHolder(val binding: HorizonLiveActivityDemoClassroomBinding)
